/*
 * Declares the contract for listing applications, returning an outcome name string.
 */
package example.action;

public interface ApplicationListAction {
    String list();
}

/*
 * Declares the contract for showing one application, returning an outcome name string.
 */
package example.action;

public interface ApplicationShowAction {
    String show();
}

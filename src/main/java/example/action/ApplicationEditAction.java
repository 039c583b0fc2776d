/*
 * Declares the contract for starting an application edit, returning an outcome name.
 */
package example.action;

public interface ApplicationEditAction {
    String edit();
}

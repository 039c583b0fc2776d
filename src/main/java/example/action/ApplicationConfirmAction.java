/*
 * Declares the contract for confirming an application entry, returning an outcome name.
 */
package example.action;

public interface ApplicationConfirmAction {
    String confirm();
}

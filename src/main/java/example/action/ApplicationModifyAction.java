/*
 * Declares the contract for returning from confirmation to input, returning an outcome name.
 */
package example.action;

public interface ApplicationModifyAction {
    String modify();
}

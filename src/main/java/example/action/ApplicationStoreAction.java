/*
 * Declares the contract for saving an application entry, returning an outcome name string.
 */
package example.action;

public interface  ApplicationStoreAction {

    String store();
}

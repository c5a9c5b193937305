/*
 * Lets a list ask its host to open the comment input for an item.
 */
package com.raltano.oqewrsg.interfaces;

public interface ICommitListener<T> {
    void showCommitDialog(T item, String type);
}

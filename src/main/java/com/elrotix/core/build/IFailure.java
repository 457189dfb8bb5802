/*
 * Failure report made of a code and a message.
 */
package com.elrotix.core.build;

public interface IFailure {
    String getCode();

    String getMessage();
}

/*
 * A single callback. The answer arrives as an Object that the receiver has to cast.
 */
package com.galvalio.tribune.interfaces;

/** Receives the parsed body of an API answer. */
public interface ResponseListener {
    void onResponse(Object response);
}

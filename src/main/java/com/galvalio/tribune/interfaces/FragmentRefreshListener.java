/*
 * A single callback, which HomeFragment implements by reading the stored home news again.
 */
package com.galvalio.tribune.interfaces;

/** A screen in Main's mainLayout that reloads its content when Main sends it a refresh code. */
public interface FragmentRefreshListener {
    void refresh(int code);
}

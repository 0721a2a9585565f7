/*
 * Empty subclass that keeps the inherited instance-ID token handling unchanged.
 */
package com.galvalio.tribune.services;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
}

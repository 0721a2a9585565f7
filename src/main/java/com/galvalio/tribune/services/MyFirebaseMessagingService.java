/*
 * Receives Firebase Cloud Messaging messages; onMessageReceived is empty, so anything delivered to
 * it is ignored.
 */
package com.galvalio.tribune.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}

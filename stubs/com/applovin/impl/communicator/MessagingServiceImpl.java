// Stand-in for the AppLovin SDK's internal class com.applovin.impl.communicator.MessagingServiceImpl (not served here).
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    /** Would deliver a message to subscribers; none subscribe here, so there is nothing to do. */
    public static void b(AppLovinCommunicatorMessage message) {
    }
}

package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.widget.Toast;

/**
 * Stand-in for the Alibaba feedback SDK (not served; its feedback page talks to the maker's
 * server): init keeps the Application, and openFeedbackActivity tells the user that feedback is not
 * available instead of opening the SDK's page.
 */
public class FeedbackAPI {
    private static Application application;

    /**
     * appKey and appSecret are ignored here, whereas the SDK uses them to reach its feedback
     * service.
     */
    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void openFeedbackActivity() {
        if (application != null) {
            Toast.makeText(application, "Feedback is not available in this build", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Data holders for activity events; the constructor stores the activity id and sets event type 1.
 */
package app.event;

import android.app.Activity;

/**
 * activity event
 */
public class ActivityEvent extends Event {

    public int activityId;

    public ActivityEvent(int _activityId, Activity _activity) {
        activityId = _activityId;
        eventType = 1;
    }
}

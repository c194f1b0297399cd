package app.event;

/**
 * base class of the events.
 * 
 */
public class Event {

    /**
     * Set by subclasses: 1 activity, 2 sub event, 3 default; 0 if none sets it.
     */
    public int eventType;
}

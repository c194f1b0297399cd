/*
 * Event carrying no data beyond its type code, which is 3.
 */
package app.event;

/**
 * default event
 */
public class DefaultEvent extends Event {

    public DefaultEvent() {
        this.eventType = 3;
    }
}

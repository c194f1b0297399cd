/*
 * Event of type 2 holding a phase code, where 1 means start and 2 means end.
 */
package app.event;

public class SubEvent extends Event{
	public static final SubEvent START = new SubEvent(1);
	public static final SubEvent END = new SubEvent(2);
	
	public int subEvent;
	
	public SubEvent(int subEvent){
		this.subEvent = subEvent;
		super.eventType = 2;
	}

	/**
	 * Returns the shared START or END instance rather than a new object, and throws for any other
	 * code, e.g. 3.
	 */
	public static SubEvent of(int value) {
		SubEvent ret = null;
		switch(value) {
			case 1 : ret = SubEvent.START;break;
			case 2 : ret = SubEvent.END;break;
			default :
				throw new IllegalArgumentException("subEvent : "+value+" is not valid");
		}
		return ret;
	}
}

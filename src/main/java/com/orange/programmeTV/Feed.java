package com.orange.programmeTV;

import java.util.ArrayList;
import java.util.List;

/**
 * The RSS feed read by RSSFeedParser: one message per &lt;item&gt;, in feed order.
 */
public class Feed {
	private List<FeedMessage> messages = new ArrayList<FeedMessage>();
	
	/**
	 * Returns the live list, not a copy; RSSFeedParser appends to it directly.
	 */
	public List<FeedMessage> getMessages() {
		return messages;
	}
	
}

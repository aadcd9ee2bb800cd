package com.orange.programmeTV;

/**
 * One &lt;item&gt; of the RSS feed: its title and category, null where the item has none.
 */
public class FeedMessage {
	/**
	 * Set from each <title> inside one item, so a later one replaces an earlier.
	 */
	private String title;
	private String category;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	
}

package com.orange.programmeTV;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads an RSS 2.0 document (rss/channel/item) from a URL with Java's own StAX reader.
 */
public class RSSFeedParser {
	private String url;
	
	public RSSFeedParser(String url) {
		this.url = url;
	}
	
	/**
	 * Returns one FeedMessage per &lt;item&gt;; elements of the channel itself make no message.
	 * A feed that cannot be opened or parsed throws a RuntimeException carrying the cause.
	 */
	public Feed readFeed() {
		Feed feed = new Feed();
		try (InputStream in = new URL(url).openStream()) {
			XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
			// Message en cours, null hors d'un <item>
			FeedMessage message = null;
			while (reader.hasNext()) {
				int event = reader.next();
				if (event == XMLStreamConstants.START_ELEMENT) {
					String name = reader.getLocalName();
					// An <item> opened while another is in progress starts a new message and drops
					// the unfinished one.
					if ("item".equals(name)) {
						message = new FeedMessage();
					} else if (message != null && "title".equals(name)) {
						// A <title> of the channel is skipped because message is null outside an
						// item. getElementText reads up to the matching end tag and throws on
						// child elements.
						message.setTitle(reader.getElementText());
					} else if (message != null && "category".equals(name)) {
						message.setCategory(reader.getElementText());
					}
				} else if (event == XMLStreamConstants.END_ELEMENT && "item".equals(reader.getLocalName())) {
					feed.getMessages().add(message);
					message = null;
				}
			}
			// The try block closes the stream on every path; the reader is closed only on success.
			reader.close();
		} catch (IOException | XMLStreamException e) {
			// Wraps checked failures so callers catch only RuntimeException, with the cause kept.
			throw new RuntimeException("Cannot read feed " + url, e);
		}
		return feed;
	}
}

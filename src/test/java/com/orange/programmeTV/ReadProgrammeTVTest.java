/*
 * Tests ReadProgrammeTV.main end to end by serving the stubs/ feed from a local JDK HttpServer and
 * pointing the epg.url system property at it. Each test calls serve first, which sets both the
 * server field and the property. The @After method then clears the property and stops that server,
 * so every test must call serve before it ends. The tests check the written lines, that a feed
 * served only for yesterday leaves no output file, and that an unopenable output path throws.
 */
package com.orange.programmeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * Runs ReadProgrammeTV.main against the stubs/ feed, served on 127.0.0.1 under one day's file name.
 */
public class ReadProgrammeTVTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	
	private void serve(Calendar day) throws Exception {
		// Only this exact path, built from the given day's date, answers with the stub, so the day
		// passed in decides whether main finds its feed.
		String path = "/programme-tv-rss_" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + ".xml";
		byte[] body = Files.readAllBytes(new File("stubs/programme-tv-rss.xml").toPath());
		// Port 0 lets the system pick a free port, which is read back for the URL below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = path.equals(exchange.getRequestURI().getPath());
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		System.setProperty("epg.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
	
	@After
	public void stop() {
		// Clearing the property keeps one test's server URL from leaking into the next test.
		System.clearProperty("epg.url");
		server.stop(0);
	}
	
	private static List<String> linesStarting(List<String> lines, String prefix) {
		return lines.stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
	}
	
	@Test
	public void writesTodaysProgrammesWithEndAndNext() throws Exception {
		serve(Calendar.getInstance());
		File out = new File(folder.getRoot(), "programmes.txt");
		ReadProgrammeTV.main(new String[] { out.getPath() });
		
		List<String> lines = Files.readAllLines(out.toPath());
		assertEquals(Arrays.asList(
				"GD_TF1HD.png|1|TF1|Jeunesse|Jeunesse|9:05|13:00|13:00 Le journal de 13h",
				"GD_TF1HD.png|1|TF1|Le journal de 13h|Information|13:00|20:45|20:45 Le film du soir",
				"GD_TF1HD.png|1|TF1|Le film du soir|Film|20:45|null|null"), linesStarting(lines, "GD_TF1HD.png|1|TF1|"));
		assertEquals(Arrays.asList(
				"GD_FRANCE2.png|2|France 2|Journal|Information|13:00|20:50|20:50 Envoye special",
				"GD_FRANCE2.png|2|France 2|Envoye special|Magazine|20:50|null|null"), linesStarting(lines, "GD_FRANCE2.png|2|"));
		// The D17 line starts with an empty first field.
		assertEquals(Arrays.asList("|17|D17|Clips|Musique|18:00|null|null"), linesStarting(lines, "|17|D17|"));
		// Ni la chaine hors bouquet ni le titre sans séparateurs
		assertEquals(6, lines.size());
	}
	
	@Test
	public void feedNotServedForTodayEndsWithoutFile() throws Exception {
		Calendar yesterday = Calendar.getInstance();
		// Serving yesterday's file name means the path for today gets a 404.
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		serve(yesterday);
		File out = new File(folder.getRoot(), "programmes.txt");
		try {
			ReadProgrammeTV.main(new String[] { out.getPath() });
			fail("main should end with an exception");
		} catch (RuntimeException expected) {
		}
		assertFalse(out.exists());
	}
	
	@Test(expected = RuntimeException.class)
	public void outputFileNotOpenedEndsWithException() throws Exception {
		serve(Calendar.getInstance());
		// The parent directory "absent" does not exist inside the temporary folder, so the output
		// file cannot be opened.
		ReadProgrammeTV.main(new String[] { new File(folder.getRoot(), "absent/programmes.txt").getPath() });
	}
}

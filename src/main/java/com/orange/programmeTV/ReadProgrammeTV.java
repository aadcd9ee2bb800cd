/*
 * Builds a per-channel programme listing from today's RSS feed and writes it to the file named by
 * the first argument. main splits each message title into channel, start time and programme title,
 * and keeps only channels found in getMappingChanel. It groups the beans by channel number, then
 * by start minute. A second pass sets each programme's end time and next programme from the one
 * that follows it, and a third pass writes one pipe-separated line per programme.
 */
package com.orange.programmeTV;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReadProgrammeTV {
	
	public ReadProgrammeTV() {
	}
	
	/**
	 * Builds a fresh map on each call. A key must equal the trimmed channel text from the feed
	 * title exactly, because lookup is a plain HashMap get.
	 */
	public static Map<String, MappingChanel> getMappingChanel() {
		Map<String, MappingChanel> map = new HashMap<String, MappingChanel>();
		
		MappingChanel mappingChanel = new MappingChanel(1, "TF1", "GD_TF1HD.png");
		map.put("TF1", mappingChanel);
		
		mappingChanel = new MappingChanel(2, "France 2", "GD_FRANCE2.png");
		map.put("France 2", mappingChanel);
		
		mappingChanel = new MappingChanel(3, "France 3", "GD_FRANCE3.png");
		map.put("France 3", mappingChanel);
		
		mappingChanel = new MappingChanel(4, "Canal+", "GD_CANAL.png");
		map.put("Canal+", mappingChanel);
		
		mappingChanel = new MappingChanel(5, "France 5", "GD_FRANCE5.png");
		map.put("France 5", mappingChanel);
		
		mappingChanel = new MappingChanel(6, "M6", "GD_M6.png");
		map.put("M6", mappingChanel);
		
		mappingChanel = new MappingChanel(7, "Arte", "GD_ARTE.png");
		map.put("Arte", mappingChanel);
		
		mappingChanel = new MappingChanel(8, "D8", "GD_DIRECT8.png");
		map.put("D8", mappingChanel);
		
		mappingChanel = new MappingChanel(9, "W9", "GD_W9.png");
		map.put("W9", mappingChanel);
		
		mappingChanel = new MappingChanel(10, "TMC", "GD_TMC.png");
		map.put("TMC", mappingChanel);
		
		mappingChanel = new MappingChanel(11, "NT1", "GD_NT1.png");
		map.put("NT1", mappingChanel);
		
		mappingChanel = new MappingChanel(12, "NRJ 12", "GD_NRJ12.png");
		map.put("NRJ 12", mappingChanel);
		
		mappingChanel = new MappingChanel(14, "France 4", "GD_FRANCE4.png");
		map.put("France 4", mappingChanel);
		
		mappingChanel = new MappingChanel(17, "D17", "");
		map.put("D17", mappingChanel);
		
		mappingChanel = new MappingChanel(18, "Gulli", "GD_GULLI.png");
		map.put("Gulli", mappingChanel);
		
		return map;
	}
	
	/**
	 * Converts H:MM text into minutes from 00:00, which is used as the sort key: 20:50 gives
	 * 20*60+50 = 1250. Text without a colon gives 0, and a part that is not an integer gives -1.
	 */
	private static int convertStringTimeToMinutes(String timeText) {
		int index = timeText.indexOf(':');
		int result = 0;
		
		if (index != -1) {
			try {
				result = Integer.parseInt(timeText.substring(0, index))*60 + Integer.parseInt(timeText.substring(index+1));
			} catch(NumberFormatException nfe) {
				result = -1;
			}
		}
		
		return result;
	}
	
	public static void main(String[] args) {
		// Chemin du fichier de sortie, reçu en paramètre
		String path = args[0];
		
		Map<Integer, Map<Integer, InfoBannerBean>> programmesByChanel = new HashMap<Integer, Map<Integer, InfoBannerBean>>();
		Map<String, MappingChanel> mappingChanelMap = getMappingChanel();
		
		// The groups are greedy. A|20:50|B gives A, 20:50 and B, but with extra pipes the first
		// group takes the surplus, so A|20:50|B|C gives A|20:50, B and C.
		Pattern p = Pattern.compile("^(.*)\\|(.*)\\|(.*)$");
		Matcher m;
		
		// Lecture flux RSS
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = GregorianCalendar.getInstance();
        // The feed file name embeds today's date as yyyy-MM-dd, and the epg.url system property
        // replaces the default base URL.
        String url = System.getProperty("epg.url", "http://webnext.fr/epg_cache/")+"programme-tv-rss_"+sdf.format(calendar.getTime())+".xml";
		RSSFeedParser parser = new RSSFeedParser(url);
		Feed feed = parser.readFeed();
		for (FeedMessage message : feed.getMessages()) {
			m = p.matcher(message.getTitle());
			if (m.find() && m.groupCount() == 3) {
				String chaine = m.group(1).trim();
				String start = m.group(2).trim();
				String titre = m.group(3).trim();
				
				// On ne considère que les chaines du bouquet principal
				MappingChanel mapping = mappingChanelMap.get(chaine);
				if(mapping != null) {
					// Récupération de la MAP correspondant à la chaine courante
					Map<Integer, InfoBannerBean> chanelProgrammes = programmesByChanel.get(mapping.getChanelNumber());
					if(chanelProgrammes == null) {
						chanelProgrammes = new HashMap<Integer, InfoBannerBean>();
						programmesByChanel.put(mapping.getChanelNumber(), chanelProgrammes);
					}
					
					InfoBannerBean newInfo = new InfoBannerBean();
					newInfo.setChaine(newInfo.new ChaineTV(mapping.getLogo(), Integer.toString(mapping.getChanelNumber()), mapping.getChanelTitle()));
					newInfo.setStartTime(start);
					newInfo.setTitre(titre);
					newInfo.setGenre(message.getCategory().trim());
					
					int startMinutes = convertStringTimeToMinutes(start);
					// Entries are keyed by start minute, so two messages for the same channel with
					// the same start value leave only the later one.
					chanelProgrammes.put(startMinutes, newInfo);
					programmesByChanel.put(mapping.getChanelNumber(), chanelProgrammes);
				}
			}
		}
		
		// Heure de fin et programme suivant, par minute de début
		for (Map.Entry<Integer, Map<Integer, InfoBannerBean>> entry : programmesByChanel.entrySet()) {
		    Map<Integer, InfoBannerBean> valeur = entry.getValue();
			// Keys are sorted numerically, so 00:30 (30) comes before 20:50 (1250), whatever order
			// the feed used.
			SortedSet<Integer> keys = new TreeSet<Integer>(valeur.keySet());
			InfoBannerBean oldInfo = null;
			InfoBannerBean info = null;
			for (Integer startMinutes : keys) {
				info = valeur.get(startMinutes);
				
				// Each programme closes the previous one by giving it an end time and next text.
				// The last programme of a channel keeps null for both, and the concatenation later
				// writes that null as the text null.
				if(oldInfo != null) {
					oldInfo.setEndTime(info.getStartTime());
					oldInfo.setNext(info.getStartTime()+" "+info.getTitre());
				}
				oldInfo = info;
			}
		}
		
		// Ouverture du fichier de sortie
		FileWriter fileWriter;
		try {
			fileWriter = new FileWriter(path, false);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
				
			// Ecriture
			String line;
			// Channels come out in HashMap iteration order, and programmes within a channel come
			// out by ascending start minute, the same order used to link them.
			for (Map.Entry<Integer, Map<Integer, InfoBannerBean>> entry : programmesByChanel.entrySet()) {
			    Map<Integer, InfoBannerBean> valeur = entry.getValue();
				SortedSet<Integer> keys = new TreeSet<Integer>(valeur.keySet());
				InfoBannerBean info = null;
				for (Integer startMinutes : keys) {
					info = valeur.get(startMinutes);
					line = ""+info.getChaine().getLogo()+"|"+info.getChaine().getNumber()+"|"+info.getChaine().getTitre()+"|"+info.getTitre()+"|"+info.getGenre()+"|"+info.getStartTime()+"|"+info.getEndTime()+"|"+info.getNext();
					bufferedWriter.write(line);
					bufferedWriter.newLine();
					bufferedWriter.flush();
				}
			}
			 
			// Close writer
			bufferedWriter.close();
		} catch (IOException ex) {
			// The IOException is wrapped as unchecked, so main need not declare it and the run
			// ends with that exception.
			throw new RuntimeException(ex);
		}
	}
}

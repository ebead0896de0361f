/*
 * Holds an update's url, version and data, either given directly or parsed from a character buffer
 * of key=value lines; extra is only ever set afterwards.
 */
package com.obvivik.tablet.billing;

import java.util.Scanner;

public class UpdateConfig {

	private String version;
	private String url;
	private String data;
	private String extra;
	
	public UpdateConfig(String url, String data, String version){
		this.url = url;
		this.data = data;
		this.version = version;
	}

	public UpdateConfig(char[] buf) {
		Scanner sc = new Scanner(new String(buf));
		// Prefixes must start the line exactly, so indented lines are skipped; a repeated key
		// keeps its last value, a missing one stays null, and only the value is trimmed.
		while(sc.hasNextLine()){
			String line = sc.nextLine();
			if(line.startsWith("url=")){
				url = line.substring("url=".length()).trim();
			} else if(line.startsWith("version=")){
				version = line.substring("version=".length()).trim();
			} else if(line.startsWith("data=")){
				data = line.substring("data=".length()).trim();
			}
		}
		sc.close();		
	}

	public String getVersion() {
		return version;
	}

	public String getData() {
		return data;
	}

	public String getUrl() {
		return url;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
	
}

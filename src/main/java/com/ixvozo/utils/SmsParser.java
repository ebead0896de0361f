/*
 * Groups the PDUs of an SMS broadcast intent by originating address. Each sender's part count is
 * incremented and the bodies are joined in PDU order, so a multipart message arrives as one body.
 * The results come from a HashMap, so list order is unspecified. An intent with no "pdus" extra
 * yields an empty list.
 */
package com.ixvozo.utils;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsParser {
	
	public static class SenderMessages{
		public int count = 0;
		public String address;
		public String body = "";
	}
	
	public static List<SenderMessages> parseSmsMessages( Intent intent ) {
        Map<String, SenderMessages> messagesFromSender = new HashMap<String, SenderMessages>();
        
        Bundle bundle = intent.getExtras();

        if ( bundle != null && bundle.containsKey( "pdus" ) ) {
            Object[] smsArray = ( Object[] ) bundle.get( "pdus" );
            
            if ( smsArray != null ) {
                for (Object pdu: smsArray ) {
                    // Each entry of the "pdus" extra must be a byte array; any other type throws
                    // ClassCastException.
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdu);
                    String address = smsMessage.getOriginatingAddress();

                    SenderMessages senderMessages = messagesFromSender.get( address );
                    if ( senderMessages == null ) { // new sender
                        senderMessages = new SenderMessages();
                        messagesFromSender.put( address, senderMessages );
                    }

                    ++senderMessages.count;
                    senderMessages.body += smsMessage.getMessageBody();
                    senderMessages.address = address;
                }
            }
        }
        
        // Copies the values into a new list, detached from the map.
        return new ArrayList<SmsParser.SenderMessages>( messagesFromSender.values() );
        
	}
	

}

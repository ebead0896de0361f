/*
 * Builds the protobuf messages for a scan lookup or a scan store. A MacRequest and a ClientInfo
 * are built first, and one of the last two methods then combines them into the outer request. Each
 * outer request also copies the MacRequest's MAC bytes. All methods are static and keep no state.
 */
package com.avast.android.networksecurity.internal.api;

import com.avast.android.networksecurity.IpUtils;
import com.avast.android.networksecurity.NetworkSecurityConfig;
import com.avast.android.networksecurity.internal.ConfigStore;
import com.avast.android.networksecurity.lansec.Payload;
import com.google.a.f_2;
import com.google.c.c_2;

public class RequestBuilder {
    /**
     * The MAC string passes through IpUtils.convertMacToBytes and then c_2.a before it is set, so
     * the inputs convertMacToBytes accepts decide which strings work here.
     */
    public static com.avast.proto.scan.ScanProtos.MacRequest buildMacRequest(String description,
                                                                             String macAddress) {
        return com.avast.proto.scan.ScanProtos.MacRequest.newBuilder()
                .setDescription(description)
                .setMacAddress(c_2.a(IpUtils.convertMacToBytes(macAddress)))
                .build();
    }

    public static com.avast.proto.scan.ScanProtos.ClientInfo buildClientInfo(String auid,
                                                                             String guid,
                                                                             String product,
                                                                             String email) {

        com.avast.proto.scan.ScanProtos.ClientInfo.Builder clientInfo = com.avast.proto.scan.ScanProtos.ClientInfo.newBuilder();

        // Only auid and email are checked for null, and a missing one is simply left unset; guid
        // and product reach their setters as given.
        if(auid != null) {
            clientInfo.setAuid(auid);
        }

        if(email != null) {
            clientInfo.setEmail(email);
        }

        return clientInfo
                .setGuid(guid)
                .setProduct(product)
                .build();
    }

    public static com.avast.proto.scan.ScanProtos.ClientInfo buildClientInfoFromConfig(ConfigStore config,
                                                                                       String product) {
        // getConfig is called once, so auid, guid and email are all read from the same config
        // object.
        NetworkSecurityConfig config2 = config.getConfig();

        return RequestBuilder.buildClientInfo(
                config2.getAuid(),
                config2.getGuid(),
                product,
                config2.getEmail()
        );
    }

    public static com.avast.proto.scan.ScanProtos.ScanRequest buildRequest(com.avast.proto.scan.ScanProtos.MacRequest macRequest,
                                                                           com.avast.proto.scan.ScanProtos.ClientInfo clientInfo) {
        return com.avast.proto.scan.ScanProtos.ScanRequest.newBuilder()
                .setClientInfo(clientInfo)
                .setMacRequest(macRequest)
                .setVersion(0)
                .setMacAddress(macRequest.getMacAddress())
                .setFlags(0)
                .build();
    }

    public static com.avast.proto.scan.ScanProtos.StoreRequest buildPayloadRequest(com.avast.proto.scan.ScanProtos.MacRequest macRequest,
                                                                                   Payload payload,
                                                                                   com.avast.proto.scan.ScanProtos.ClientInfo clientInfo) {
        // The payload is turned into a string by f_2, and that string goes through c_2.a before it
        // fills the payload field.
        String payloadJson = new f_2().a(payload);
        return com.avast.proto.scan.ScanProtos.StoreRequest.newBuilder()
                .setMacRequest(macRequest)
                .setVersion(0)
                .setMacAddress(macRequest.getMacAddress())
                .setPayload(c_2.a(payloadJson))
                .setClientInfo(clientInfo)
                .setFlags(0)
                .setTimestamp(System.currentTimeMillis() / 1000)
                .build();
    }
}

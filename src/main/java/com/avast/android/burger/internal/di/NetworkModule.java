/*
 * Builds the network stack for sending analytics: endpoints from the config, an authenticated HTTP
 * client, a Retrofit API over that client, and the SendJob that uses the API. The methods chain:
 * provideRetrofitApi takes the Client from provideClient, and provideBurgerService takes the
 * resulting BackendApi. The same BackendEndpoints give the auth URL to the client and the
 * analytics URL to the API.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import com.avast.android.network.Logger;
import com.avast.android.network.auth.AuthKeyStorage;
import com.avast.android.network.auth.AuthenticatedClient;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.backend.BackendApi;
import com.avast.android.burger.internal.backend.BackendEndpoints;
import com.avast.android.burger.internal.backend.EnvironmentEndpoints;
import com.avast.android.burger.internal.backend.SendJob;
import com.avast.android.burger.internal.storage.RecordStore;
import com.avast.android.utils.proto.ProtobufConverter;
import com.avast.identity.proto.messages.client.ExtraData;
import com.avast.proto.auth.messages.AuthProtos;
import com.google.protobuf.ByteString;
import com.obvivik.tablet.billing.HttpClientAdapter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import retrofit.RestAdapter;
import retrofit.client.Client;

public class NetworkModule {

	public BackendEndpoints provideEndpointConfig(BurgerConfig config) {
		return new EnvironmentEndpoints(config);
	}

	public Client provideClient(AuthKeyStorage authKeyStorage, final BackendEndpoints endpoints,
			Context context, BurgerConfig config) {

		// The auth key request carries the package name and product version as UTF-8 byte strings,
		// plus the GUID below. The whole ExtraData message is serialized into AuthKeyParams.
		ExtraData.Builder extraDataBuilder = ExtraData.newBuilder(ExtraData.getDefaultInstance())
				.setPackageName(ByteString.copyFromUtf8(context.getPackageName()))
				.setProductVersion(ByteString.copyFromUtf8(config.getProductVersion()));

		// GUID as 16 big-endian bytes
		UUID uuid = UUID.fromString(config.getGuid());
		// UUID.fromString throws IllegalArgumentException unless the GUID is in hyphenated UUID
		// form. Example: 00000000-0000-0001-0000-000000000002 becomes eight bytes ending in 01,
		// followed by eight bytes ending in 02.
		ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
		bb.order(ByteOrder.BIG_ENDIAN);
		bb.putLong(uuid.getMostSignificantBits());
		bb.putLong(uuid.getLeastSignificantBits());
		extraDataBuilder.setGuid(ByteString.copyFrom(bb.array()));

		return new AuthenticatedClient(
				new HttpClientAdapter(config.getOkHttpClient()),
				authKeyStorage,
				AuthProtos.AuthKeyParams.newBuilder().setExtraData(extraDataBuilder.build().toByteString()).build(),
				endpoints.getAuthUrl(),
                Logger.NoOpLogger.create()
		);
	}

	public BackendApi provideRetrofitApi(Client client, final BackendEndpoints endpoints) {

		// Logging is off and bodies go through ProtobufConverter, so BackendApi methods exchange
		// protobuf messages.
		RestAdapter adapter = new RestAdapter.Builder().setEndpoint(endpoints.getAnalyticsUrl()).setClient(client).setConverter(new ProtobufConverter())
				.setLogLevel(RestAdapter.LogLevel.NONE).build();

		return adapter.create(BackendApi.class);
	}

	public SendJob provideBurgerService(
            Context context,
			final AuthKeyStorage authKeyStorage,
			RecordStore rStore,
			BackendApi api) {
		return new SendJob(context, authKeyStorage, rStore, api);
	}
}

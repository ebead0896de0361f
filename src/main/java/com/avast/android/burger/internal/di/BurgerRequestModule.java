/*
 * Turns a BurgerConfig into the protobuf pieces attached to outgoing analytics requests: a list of
 * custom parameters, the client Identity and the Product description. Optional values are set only
 * when present. A required value that is null throws IllegalArgumentException, so a caller gets
 * either a complete message or an exception.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.avast.analytics.burger.proto.BurgerProto.Identity;
import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
import com.avast.analytics.burger.proto.BurgerProto.Platform;
import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.ABNTest;
import com.avast.android.utils.device.DeviceInfo;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

public class BurgerRequestModule {

	/**
	 * Output order is fixed: configVersion first, then partner_id if non-empty, then one AB_ entry
	 * per test. Example: version 5, partner "p1" and tests [("x","b"), null] give configVersion=5,
	 * partner_id=p1, AB_x=b, and the null test is skipped.
	 */
	public List<CustomParam> buildConfigParams(BurgerConfig config) {
		List<CustomParam> configParams = new ArrayList<CustomParam>();
		configParams.add(CustomParam.newBuilder().setKey("configVersion").setNumberValue(config.getConfigVersion()).build());
		// TextUtils.isEmpty skips both a null and an empty partner id here, whereas
		// buildProductInfo checks only for null.
		if (!TextUtils.isEmpty(config.getPartnerId())) {
			configParams.add(CustomParam.newBuilder().setKey("partner_id").setValue(config.getPartnerId()).build());
		}

		List<ABNTest> abnTests = config.getAbnTests();
		if (abnTests != null && !abnTests.isEmpty()) {
			for (ABNTest abnTest : abnTests) {
				if (abnTest != null) {
					configParams
							.add(CustomParam.newBuilder().setKey("AB_" + abnTest.test).setValue(abnTest.variant).build());
				}
			}
		}

		return configParams;
	}

	public Identity buildClientInfo(BurgerConfig config) {
		Identity.Builder clientInfoBuilder = Identity.newBuilder();

		// Auid is optional; when it is null the Identity simply has no auid, and the same holds
		// for the VPN name, wallet key, container id and machine id below.
		if (config.getAuid() != null) {
			clientInfoBuilder.setAuid(config.getAuid());
		}

		// A missing GUID or ProfileID stops the build with IllegalArgumentException instead of
		// producing a partial Identity.
		if (config.getGuid() != null) {
			clientInfoBuilder.setGuid(config.getGuid());
		} else {
			throw new IllegalArgumentException("GUID is not set");
		}

		if (config.getProfileId() != null) {
			clientInfoBuilder.setProfileId(config.getProfileId());
		} else {
			throw new IllegalArgumentException("ProfileID is not set");
		}

		if (config.getVpnName() != null) {
			clientInfoBuilder.setVpnName(config.getVpnName());
		}

		if (config.getWalletKey() != null) {
			clientInfoBuilder.setWalletKey(config.getWalletKey());
		}

		if (config.getContainerId() != null) {
			clientInfoBuilder.setContainerId(config.getContainerId());
		}

        if (config.getMachineId() != null) {
            clientInfoBuilder.setMachineId(config.getMachineId());
        }

		return clientInfoBuilder.build();
	}

	public Product buildProductInfo(Context context, BurgerConfig config) {
		Product.Builder productInfoBuilder = Product.newBuilder();

		productInfoBuilder.setCode(config.getProductCode());

		// Product version is the one required field here and is stored as UTF-8 bytes rather than
		// a string. A null version throws IllegalArgumentException.
		if (config.getProductVersion() != null) {
			productInfoBuilder.setVersion(ByteString.copyFromUtf8(config.getProductVersion()));
		} else {
			throw new IllegalArgumentException("Product version is not set");
		}

		productInfoBuilder.setBuildVariant(config.getBuildVariant());
		productInfoBuilder.setVariant(config.getVariant());

		productInfoBuilder.setPlatform(Platform.ANDROID);
		// The platform version is the OS release string of the running device, not a value from
		// the config.
		productInfoBuilder.setPlatformVersion(Build.VERSION.RELEASE);

		int versionCode = DeviceInfo.getVersionCode(context);
		productInfoBuilder.setVersionCode(versionCode);

		if (config.getPartnerId() != null) {
			productInfoBuilder.setPartnerId(config.getPartnerId());
		}

		return productInfoBuilder.build();
	}
}

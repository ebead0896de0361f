#!/usr/bin/env bash
# One aapt call: every R class the code imports (and each AAR's), plus the resources file Robolectric loads.
# Run from the project's top folder: app/aapt.sh <unzipped AARs> <out>
set -e
A=$1; OUT=$2
# the R packages the code uses besides the manifest's own
P="com.avast.android.mobilesecurity:com.avast.android.feed:com.avast.android.notification:com.avast.android.account"
P="$P:com.obvivik.lib:com.obvivik.tablet.billing:com.obvivik.resources:com.obvivik.res:com.obvivik.common"
P="$P:com.ixvozo:com.ixvozo.ui.general:com.ixvozo.billing:com.ixvozo.libtoolkit:com.ixvozo.libzenclient"
P="$P:com.ixvozo.resources:com.ixvozo.feed:com.ixvozo.circleprogress:com.ixvozo.utils:com.ixvozo.salesforcecloud"
P="$P:app.velroto.avg.com.securedsearch:app.velroto.avg.com.fastcharging"
S=()
for d in "$A"/*/; do
  d=${d%/}
  case "$(basename "$d")" in androidx.core.core|androidx.coordinatorlayout.coordinatorlayout) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package=//; s/"//g')"
  fi
done
rm -rf "$OUT/r"; mkdir -p "$OUT/r"
aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version 16 --target-sdk-version 28 \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$OUT/r" --output-text-symbols "$OUT" --extra-packages "$P" -F "$OUT/resources.ap_"

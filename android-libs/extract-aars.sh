#!/usr/bin/env bash
# Unzips each AAR into its own folder (classes, res/, manifest) and merges all classes into this module's jar.
set -e
FILES=$1; DIR=$2; CLASSES=$3
mkdir -p "$DIR" "$CLASSES"
for f in "$FILES"/*.aar; do
  d="$DIR/$(basename "$f" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
done
for j in "$DIR"/*/classes.jar "$DIR"/*/libs/*.jar; do
  [ -f "$j" ] || continue
  unzip -q -n "$j" -x 'META-INF/*' -d "$CLASSES" || [ $? -eq 11 ]   # 11: nothing matched the exclusion
done
# Google Analytics 8.4.0 can't start beside play-services-basement 17: stubs/ stands in for these two classes
rm -f "$CLASSES"/com/google/android/gms/analytics/GoogleAnalytics*.class "$CLASSES"/com/google/android/gms/analytics/Tracker*.class
exit 0

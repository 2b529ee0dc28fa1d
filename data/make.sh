#!/bin/sh
# Remakes the bundled databases in src/main/assets from the SQL beside this script.
# Run from anywhere: sh data/make.sh (needs sqlite3).
cd "$(dirname "$0")/.." || exit 1
for f in study_english_data_four nghe_nang_cao; do
	rm -f src/main/assets/$f.sqlite
	{ cat data/$f.sql; echo 'PRAGMA user_version = 1; VACUUM;'; } | sqlite3 -bail src/main/assets/$f.sqlite || exit 1
done

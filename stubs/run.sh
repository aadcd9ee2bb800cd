#!/usr/bin/env bash
# Stand-in for the programme feed server: serves stubs/programme-tv-rss.xml on 127.0.0.1 as today's
# feed with Python's http.server, then runs ReadProgrammeTV against it.
# Usage: bash stubs/run.sh [output file, default programmes.txt] (port: PORT, default 8000)
set -eu
root=$(cd "$(dirname "$0")/.." && pwd)
port=${PORT:-8000}
dir=$(mktemp -d)
cp "$root/stubs/programme-tv-rss.xml" "$dir/programme-tv-rss_$(date +%F).xml"
python3 -m http.server "$port" --bind 127.0.0.1 --directory "$dir" >/dev/null 2>&1 &
trap 'kill $!; rm -rf "$dir"' EXIT
mvn -B -q -f "$root/pom.xml" compile
java -Depg.url="http://127.0.0.1:$port/" -cp "$root/target/classes" com.orange.programmeTV.ReadProgrammeTV "${1:-programmes.txt}"

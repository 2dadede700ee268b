#!/usr/bin/env bash
# Unpacks each AAR of folder $1 into $2/<name>/ and, when $3 is given, its classes.jar into $3
# (Maven has no AAR unpacker). Paths are absolute.
set -euo pipefail
mkdir -p "$2"
for aar in "$1"/*.aar; do
    dir="$2/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -n "${3:-}" ] && [ -f "$dir/classes.jar" ]; then
        mkdir -p "$3" && (cd "$3" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
done

package com.ralnelin.kredreader.andserver.plugin.generator;

// Empty class in the AndServer plugin generator package.
public final class GeneratorPlaceholder {

}

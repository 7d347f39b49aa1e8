package net.fabricmc.api;

// Stand-in for Fabric Loader's environment type (the host), not the real enum.
public enum EnvType { CLIENT, SERVER }

package net.fabricmc.api;

// Stand-in for Fabric Loader's environment annotation (the host), not the real one.
public @interface Environment {
    EnvType value();
}

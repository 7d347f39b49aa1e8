package net.fabricmc.api;

// Stand-in for Fabric Loader's main entrypoint (the host), not the real interface.
public interface ModInitializer {
    void onInitialize();
}

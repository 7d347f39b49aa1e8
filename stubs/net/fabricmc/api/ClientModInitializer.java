package net.fabricmc.api;

// Stand-in for Fabric Loader's client entrypoint (the host), not the real interface.
public interface ClientModInitializer {
    void onInitializeClient();
}

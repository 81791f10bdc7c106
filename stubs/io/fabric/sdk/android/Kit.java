// Stand-in for Fabric's Kit (the crash-report service is not rebuilt): what Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}

/* Stand-in for the vivo ad SDK's location (no registry serves the SDK). */
package com.vivo.mobilead.model;

public class VLocation {
}

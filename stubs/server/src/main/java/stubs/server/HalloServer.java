// Stand-in for the Hallo app's servers (placeholder; being written).
package stubs.server;

public class HalloServer {
}

// Stands in for the app-builder runtime (not the app's own code): video wrapper, used by the app only as a field type.
package i.runlibrary.app.v;

public class sp {
}

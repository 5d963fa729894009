package app.activity;

import app.network.NetworkComponent;
import app.network.NetworkComponentFactory;
import app.network.socket.SocketComponentFactory;

/**
 * Extended by AppComponent itself. It groups the application injector with the network and socket
 * dependency interfaces.
 */
public abstract class ActivityRetainedComponentBase implements h.a.a.c.c.c.a, h.a.b.a, ApplicationInjector, NetworkComponent.NetworkEntryPoint, NetworkComponentFactory.NetworkDependencies, SocketComponentFactory.SocketDependencies {
}

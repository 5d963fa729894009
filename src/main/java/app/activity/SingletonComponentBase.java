/*
 * Declares the abstract app-wide component type. It joins the retained component builder entry
 * point, the application injector and the network and socket dependency interfaces, all of which
 * AppComponent implements.
 */
package app.activity;

import app.network.NetworkComponent;
import app.network.NetworkComponentFactory;
import app.network.socket.SocketComponentFactory;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector, NetworkComponent.NetworkEntryPoint, NetworkComponentFactory.NetworkDependencies, SocketComponentFactory.SocketDependencies {
}

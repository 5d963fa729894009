package app.activity;

/**
 * Extended by AppComponent.ViewModelComponentImpl. It only groups interfaces and declares no
 * members.
 */
public abstract class ServiceComponentBase implements h.a.a.c.b.d.b_2, h.a.b.a {
}

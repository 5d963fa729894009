package app.activity;

/**
 * Extended by AppComponent.ActivityRetainedComponentImpl. It only groups interfaces and declares
 * no members.
 */
public abstract class ViewModelComponentBase implements h.a.a.b.a, h.a.a.c.c.a.a_2, h.a.a.c.c.c.c_2, h.a.b.a {
}

package app.time.base;

import r.p.e0;

public abstract class PromptViewModel extends e0 {
}

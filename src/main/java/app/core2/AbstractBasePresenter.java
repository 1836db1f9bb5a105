package app.core2;

import app.core.PresenterContract;

/**
 * 主持者抽象基类
 */
public abstract class AbstractBasePresenter implements PresenterContract {}

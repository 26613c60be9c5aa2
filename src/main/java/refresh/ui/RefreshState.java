package refresh.ui;

/**
 * 刷新状态
 */
public enum RefreshState {
}

// Stand-in for the MVP framework's Message: a mutable result carrier sent from a presenter to its view.
package me.jessyan.art.mvp;

public final class Message {

    public int what;
    public int arg1;
    public Object obj;
    public String str;
    public Object[] objs;

    private IView target;

    public Message() {
    }

    /** Always a new message: callers keep messages across asynchronous calls. */
    public static Message obtain(IView target) {
        Message message = new Message();
        message.target = target;
        return message;
    }

    public static Message obtain(IView target, Object[] objs) {
        Message message = obtain(target);
        message.objs = objs;
        return message;
    }

    public IView getTarget() {
        return target;
    }

    public void handleMessageToTarget() {
        target.handleMessage(this);
    }
}

package ralbetec;

/**
 * One state of the RalbeTec transport's send or query cycle: what the transport does when a message
 * of that state comes due.
 */
public interface BinAction {
    void handle(RalbeTec ralbeTec);
}

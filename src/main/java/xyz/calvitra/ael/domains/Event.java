package xyz.calvitra.ael.domains;

/**
 * An analytics event: what kind it is, its code, the tag it is looked up by and how much it
 * weighs. The id stays 0 until EventRegistry gives one.
 */
public class Event {

    public enum Type {
        USER_EVENT
    }

    public enum Weight {
        HIGH, NORMAL
    }

    private int id;
    private Type type;
    private String code;
    private String tag;
    private Weight weight;

    public Event(Type type, String code, String tag, Weight weight){
        this.type = type;
        this.code = code;
        this.tag = tag;
        this.weight = weight;
    }

    public int getId(){
        return id;
    }

    public void setId(int id){
        this.id = id;
    }

    public String getTag(){
        return tag;
    }
}

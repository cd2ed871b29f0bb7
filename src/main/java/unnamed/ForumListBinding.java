package unnamed;

public class ForumListBinding {
}

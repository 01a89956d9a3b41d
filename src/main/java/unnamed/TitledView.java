package unnamed;

// Экран с заголовком для тулбара
public interface TitledView {
    String getTitle();
}

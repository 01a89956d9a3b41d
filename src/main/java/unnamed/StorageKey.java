package unnamed;

// Ключи хранилища MenuRepository
public enum StorageKey {
    Menu
}
